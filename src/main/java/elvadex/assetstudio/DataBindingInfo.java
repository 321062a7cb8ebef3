/*
 * Declares an empty marker class in the app's base package.
 */
package elvadex.assetstudio;

public class DataBindingInfo {
}
