/*
 * Describes one home-screen item that Android components can pass to each other as a Parcelable.
 * The titles, the type and an icon-name prefix are non-null strings. Three int fields cache
 * drawable resource ids, which loadIcon, loadIconBig and loadIconBlur look up lazily by name in
 * the mipmap folder. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances from a Parcel.
 */
package self.criticism.keight.entity;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import self.criticism.keight.App;

public final class HomeItemModel implements Parcelable {
    /**
     * Reads the five strings and then the four ints in the order writeToParcel writes them;
     * reordering either side corrupts every field after the change. A null string read back
     * becomes empty, which keeps the non-null rule the setters enforce.
     */
    public HomeItemModel(Parcel in) {
        String tmpTitle = in.readString();
        title = tmpTitle != null ? tmpTitle : "";
        String tmpTitleEn = in.readString();
        titleEn = tmpTitleEn != null ? tmpTitleEn : "";
        String tmpTitleDetails = in.readString();
        titleDetails = tmpTitleDetails != null ? tmpTitleDetails : "";
        String tmpType = in.readString();
        type = tmpType != null ? tmpType : "";
        String tmpIconS = in.readString();
        iconS = tmpIconS != null ? tmpIconS : "";
        position = in.readInt();
        icon = in.readInt();
        iconBig = in.readInt();
        iconBlur = in.readInt();
    }

    /**
     * iconS and position together name the icon resources. titleDetails stays empty and the icon
     * ids stay zero until they are loaded.
     */
    public HomeItemModel(String iconS, int position, String title, String titleEn, String type) {
        this();

        this.iconS = iconS;
        this.position = position;
        this.title = title;
        this.titleEn = titleEn;
        this.type = type;
    }

    /**
     * The cached icon ids are written too, so an item that has already resolved its icons arrives
     * with them and skips the lookup.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(titleEn);
        parcel.writeString(titleDetails);
        parcel.writeString(type);
        parcel.writeString(iconS);
        parcel.writeInt(position);
        parcel.writeInt(icon);
        parcel.writeInt(iconBig);
        parcel.writeInt(iconBlur);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HomeItemModel() {

    }

    /**
     * 名称
     */
    private String title = "";
    private String titleEn = "";
    private String titleDetails = "";
    /**
     * 类型
     */
    private String type = "";
    private String iconS = "";
    private int position;
    /**
     * 图标
     */
    private int icon;
    private int iconBig;
    private int iconBlur;

    public final String getTitle() {
        return title;
    }

    public final String getTitleDetails() {
        return titleDetails;
    }

    public final String getTitleEn() {
        return titleEn;
    }

    public final String getType() {
        return type;
    }

    /**
     * Resolves the id once and caches it. For example, prefix "home_" and position 3 give the
     * pattern "home_%02d" and the name "home_03". getIdentifier returns 0 when no such mipmap
     * exists, so a missing resource is looked up again on every call.
     */
    public final int loadIcon() {

        if (icon == 0) {
            Resources resource = App.getContext().getResources();
            String iconId = iconS + "%02d";
            // %02d only pads, so a position of 100 or more gives three digits. iconS is spliced
            // into the pattern, so a percent sign in it would be read as a format directive.
            String s = String.format(iconId, position);
            icon = resource.getIdentifier(s, "mipmap", App.getContext().getPackageName());
        }
        return icon;
    }

    /**
     * Same scheme with "_big" before the two-digit number; position 3 gives prefix + "_big03".
     */
    public final int loadIconBig() {
        if (iconBig == 0) {
            Resources resource = App.getContext().getResources();
            String iconId = iconS + "_big" + "%02d";

            String s = String.format(iconId, position);
            iconBig = resource.getIdentifier(s, "mipmap", App.getContext().getPackageName());
        }
        return iconBig;
    }

    /**
     * Same scheme with "_blur"; position 3 gives prefix + "_blur03". A 0 result again means not
     * found, and the next call tries again.
     */
    public final int loadIconBlur() {
        if (iconBlur == 0) {
            Resources resource = App.getContext().getResources();
            String iconId = iconS + "_blur" + "%02d";
            String s = String.format(iconId, position);
            iconBlur = resource.getIdentifier(s, "mipmap", App.getContext().getPackageName());
        }

        return iconBlur;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setTitleDetails(String titleDetails) {
        Intrinsics.checkNotNullParameter(titleDetails, "<set-?>");
        this.titleDetails = titleDetails;
    }

    public final void setTitleEn(String titleEn) {
        Intrinsics.checkNotNullParameter(titleEn, "<set-?>");
        this.titleEn = titleEn;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    /**
     * Parcelable unmarshalling looks up the static field named CREATOR. The null argument only
     * selects the marker constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<HomeItemModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public HomeItemModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new HomeItemModel(parcel);
        }

        @Override
        public HomeItemModel[] newArray(int i) {
            // Returns an array of the requested length filled with nulls, as Parcelable.Creator
            // requires.
            return new HomeItemModel[i];
        }
    }
}
