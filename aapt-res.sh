#!/usr/bin/env bash
# Merges the app's and the AARs' resources with aapt1 and puts AAR classes on the classpath.
# In:  target/aars/*.aar  (copied by maven-dependency-plugin copy-dependencies)
# Out: target/resources.apk (with src/main/assets), target/generated-sources/r/**/R.java for the app,
#      each library and every other R package the code names; AAR classes.jar contents in target/classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/generated-sources/r"

for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # aapt2-isms aapt1 rejects: <id name=".."/> shorthand; format= on android: attrs in <declare-styleable>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} + 2>/dev/null || true
  fi
done

res_args=(-S src/main/res)
# R packages the app's code names besides its own and the libraries'
pkgs=(self.criticism.keight com.criticism.keight.app org.litepal androidx.media)
for d in "$T"/aar/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  --extra-packages "$extra" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.apk"
