/*
 * String checks: true when no strings are given or any given string is null or blank, and
 * case-insensitive suffix matching.
 */
package elvadex.assetstudio.utils;

public class StringUtils {
    public static boolean isNullOrEmpty(String... strings){
        if (strings == null || strings.length <= 0){
            return true;
        }
        for (String string:strings){
            if (string == null || string.trim().isEmpty()){
                return true;
            }
        }
        return false;
    }

    public static boolean endWithIgnoreCase(String source,String end){
        return source.toLowerCase().endsWith(end.toLowerCase());
    }
}
