/*
 * Despite its name, this code masks every occurrence of each keyword with asterisks of equal
 * length in a SpannableStringBuilder and applies no spans. The static highlightedText and hasMatch
 * are shared by all calls. highlight never clears hasMatch, so callers reset it with setHasMatch.
 */
package self.criticism.keight.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class KeywordHighlighter {

    public static final KeywordHighlighter instance = new KeywordHighlighter();

    private KeywordHighlighter(){}

    /**
     * This holds the latest masked text. highlight passes it as the starting text for each
     * keyword, so each later keyword is searched in text already masked by earlier keywords.
     */
    private static String highlightedText = "";
    private static boolean hasMatch;

    static {
        // 高亮颜色
        Color.parseColor("#FF5D5D");
    }

    /* 递归查找关键字并用*替换 */
    private void highlightRecursive(int hasReadCount, String key, String srcRemain, SpannableStringBuilder spannable) {
        try {
            // Kotlin indexOf with ignoreCase false matches case-sensitively and returns -1 when
            // the key is absent.
            int startIndex = StringsKt.indexOf(srcRemain, key, 0, false);
            if (startIndex >= 0) {
                hasMatch = true;
                // This turns an index relative to srcRemain into a position in spannable. For
                // example, with "abcab" and key "ab", the match at 0 becomes "**cab". srcRemain is
                // then "cab", where the key is found at 1, and 1+2 gives 3, which yields "**c**".
                startIndex += hasReadCount;
                int endIndex = startIndex + key.length();
                StringBuffer replace = new StringBuffer();
                for (int i = startIndex; i < endIndex; i++) {
                    replace.append("*");
                }
                // The replacement has the same length as the key, so later positions in spannable
                // stay aligned with the original text.
                spannable.replace(startIndex, endIndex, replace.toString());
                highlightedText = spannable.toString();
                int offset = startIndex + key.length();
                if (offset < spannable.length()) {
                    srcRemain = spannable.toString().subSequence(offset, spannable.length()).toString();
                    hasReadCount = offset;
                    highlightRecursive(hasReadCount, key, srcRemain, spannable);
                }
            }
        } catch (Exception e) {
            // On failure the spannable keeps the replacements already made.
            e.printStackTrace();
        }
    }

    public final SpannableStringBuilder highlight(ArrayList<String> keywords, String src) {
        // These Kotlin checks throw a NullPointerException that names "words" or "content".
        Intrinsics.checkNotNullParameter(keywords, "words");
        Intrinsics.checkNotNullParameter(src, "content");
        highlightedText = src;
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(src);

        for (String key : keywords) {
            highlightRecursive(0, key, highlightedText, spannable);
        }

        return spannable;
    }

    public final boolean getHasMatch() {
        return hasMatch;
    }

    public final void setHasMatch(boolean value) {
        hasMatch = value;
    }
}
