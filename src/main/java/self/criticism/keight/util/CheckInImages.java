/*
 * Picks a random check-in draw image. getImageList builds a fresh list of mipmap resource ids on
 * every call, and randomImageId draws one entry from it with a new Random, so no state is kept
 * between calls.
 */
package self.criticism.keight.util;

import com.wxqyad.ynsjqyr.kpeibnq.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * 抽签图片
 */
public class CheckInImages {

    /**
     * 返回一个随机id
     * @return integer
     */
    public static Integer randomImageId(){
        Random random = new Random();
        ArrayList<Integer> list = getImageList();
        // nextInt(size) returns a value from 0 to size-1 inclusive, so with the 49 ids added below
        // the index runs from 0 to 48 and every entry is equally likely.
        int rand = random.nextInt(list.size());
        return list.get(rand);
    }

    /**
     * Returns a new mutable list on each call, so a caller can change it without affecting later
     * calls. The order of the adds is the order that randomImageId indexes into.
     */
    public static ArrayList<Integer> getImageList() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.qd_01);
        list.add(R.mipmap.qd_02);
        list.add(R.mipmap.qd_03);
        list.add(R.mipmap.qd_04);
        list.add(R.mipmap.qd_05);
        list.add(R.mipmap.qd_06);
        list.add(R.mipmap.qd_07);
        list.add(R.mipmap.qd_08);
        list.add(R.mipmap.qd_09);
        list.add(R.mipmap.qd_10);
        list.add(R.mipmap.qd_11);
        list.add(R.mipmap.qd_12);
        list.add(R.mipmap.qd_13);
        list.add(R.mipmap.qd_14);
        list.add(R.mipmap.qd_15);
        list.add(R.mipmap.qd_16);
        list.add(R.mipmap.qd_17);
        list.add(R.mipmap.qd_18);
        list.add(R.mipmap.qd_19);
        list.add(R.mipmap.qd_21);
        list.add(R.mipmap.qd_22);
        list.add(R.mipmap.qd_23);
        list.add(R.mipmap.qd_24);
        list.add(R.mipmap.qd_25);
        list.add(R.mipmap.qd_26);
        list.add(R.mipmap.qd_27);
        list.add(R.mipmap.qd_28);
        list.add(R.mipmap.qd_29);
        list.add(R.mipmap.qd_30);
        list.add(R.mipmap.qd_31);
        list.add(R.mipmap.qd_32);
        list.add(R.mipmap.qd_33);
        list.add(R.mipmap.qd_34);
        list.add(R.mipmap.qd_35);
        list.add(R.mipmap.qd_36);
        list.add(R.mipmap.qd_37);
        list.add(R.mipmap.qd_38);
        list.add(R.mipmap.qd_39);
        list.add(R.mipmap.qd_40);
        list.add(R.mipmap.qd_41);
        list.add(R.mipmap.qd_43);
        list.add(R.mipmap.qd_42);
        list.add(R.mipmap.qd_44);
        list.add(R.mipmap.qd_45);
        list.add(R.mipmap.qd_46);
        list.add(R.mipmap.qd_47);
        list.add(R.mipmap.qd_48);
        list.add(R.mipmap.qd_49);
        list.add(R.mipmap.qd_50);
        return list;
    }
}
