package elvadex.assetstudio.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an edit only while the resulting number lies within the bounds and is no longer than the
 * digits of to.
 */
public class RangeNumberInputFilter implements InputFilter {

    private int from;
    private int to;

    private InputFilter inputFilter;


    public RangeNumberInputFilter(int from, int to) {
        this.from = from;
        this.to = to;
        // The length limit is the character count of to, e.g. 255 allows three characters.
        inputFilter = new LengthFilter(String.valueOf(to).length());
    }

    public RangeNumberInputFilter(int to) {
        this(0, to);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Deletions arrive as an empty source, and returning "" lets them proceed.
            if (StringUtils.isNullOrEmpty(source.toString())) {
                return "";
            }
            if (source.toString().contains(".")) {
                return "";
            }
            // The new text replaces the edited range of the old text, e.g. "5" typed after "2"
            // gives 25, and "7" typed over the selected "5" of "25" gives 27.
            int input = Integer.parseInt(dest.subSequence(0, dstart) + source.toString()
                    + dest.subSequence(dend, dest.length()));


            CharSequence lengthResult = inputFilter.filter(source, start, end, dest, dstart, dend);

            // null keeps the typed text; every other path, including parse errors, drops it.
            if (isInRange(from, to, input) && lengthResult == null) {
                return null;
            }
        } catch (Exception exception) {
        }
        return "";
    }


    /**
     * 判断数字是否在一个区间内
     *
     * @param min   左区间
     * @param max   右区间
     * @param input 输入值
     * @return 是否在区间内
     */
    private boolean isInRange(int min, int max, int input) {
        // Bounds may come in either order; both ends are inclusive.
        return (max > min ? (input >= min && input <= max) : (input >= max && input <= min));
    }
}
