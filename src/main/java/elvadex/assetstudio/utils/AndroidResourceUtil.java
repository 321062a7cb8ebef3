/*
 * Turns names into lowercase underscore form and takes the text after a slash.
 */
package elvadex.assetstudio.utils;

public class AndroidResourceUtil {
    public static String getValidResourceFileName(String name){
        return name.toLowerCase().replace('-','_').replace(' ','_');
    }

    public static String getResourceNameByReferenceText(String source){
        int slashIndex = source.indexOf('/');
        // Without a slash the whole text returns; a trailing slash or empty text gives null.
        if (slashIndex < source.length() - 1){
            return source.substring(slashIndex + 1);
        }
        return null;
    }
}
