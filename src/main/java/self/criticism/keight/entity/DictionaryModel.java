/*
 * Holds one dictionary entry for a single character as strings, shaped like the sample below. Each
 * field has a plain getter and setter with no validation, and a field stays null until it is set.
 */
package self.criticism.keight.entity;

public class DictionaryModel {


    /**
     * oldword : 璀
     * strokes : 20
     * pinyin : cuǐ
     * explanation : [unusual;bizarre] 形容不平凡：～璨。璨然。～鸦。～灿。火树银花星星灿～。
     * radicals : 王
     * rightword : 灿
     * leftword : 玼
     * word : 璀
     */

    private String oldword;
    /**
     * The stroke count is kept as text, as in the sample value 20, so callers must parse it before
     * doing arithmetic.
     */
    private String strokes;
    private String pinyin;
    /**
     * May mix a bracketed English gloss with full-width punctuation, as in the sample; it is
     * stored exactly as given.
     */
    private String explanation;
    private String radicals;
    private String rightword;
    private String leftword;
    private String word;

    public String getOldword() {
        return oldword;
    }

    public void setOldword(String oldword) {
        this.oldword = oldword;
    }

    public String getStrokes() {
        return strokes;
    }

    public void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getRadicals() {
        return radicals;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    public String getRightword() {
        return rightword;
    }

    public void setRightword(String rightword) {
        this.rightword = rightword;
    }

    public String getLeftword() {
        return leftword;
    }

    public void setLeftword(String leftword) {
        this.leftword = leftword;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
