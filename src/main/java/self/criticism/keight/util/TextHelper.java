/*
 * Pads a starting text with random phrases drawn from six built-in phrase lists until it reaches
 * the requested length, then cuts it to exactly that length.
 */
package self.criticism.keight.util;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import self.criticism.keight.entity.TextModel;

/**
 * 续写：在输入的内容后面接上随机的检讨文字
 */
public class TextHelper {

    /**
     * @param input  开头的内容
     * @param length 生成文字的长度
     */
    public static String generate(String input, int length) {
        List<List<String>> categories = Arrays.asList(TextModel.getDatas(), TextModel.getDatas2(),
                TextModel.getDatas3(), TextModel.getDatas4(), TextModel.getDatas5(), TextModel.getDatas6());
        Random random = new Random();
        StringBuilder builder = new StringBuilder(input);
        // Each round picks a list, then a phrase in it. Input already at or past length skips the
        // loop and is only truncated. Example: length 10, a 4-char input and a 9-char phrase give
        // 13 chars, cut to 10.
        while (builder.length() < length) {
            List<String> texts = categories.get(random.nextInt(categories.size()));
            builder.append(texts.get(random.nextInt(texts.size())));
        }
        return builder.substring(0, length);
    }
}
