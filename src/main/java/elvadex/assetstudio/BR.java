/*
 * Holds the integer ids that data binding uses to name the bindable properties of this app's
 * layouts.
 */
package elvadex.assetstudio;

public class BR {
  public static final int _all = 0;

  public static final int buttonListener = 1;

  public static final int finishButtonEnable = 2;

  public static final int myVectorAsset = 3;

  public static final int nextButtonEnable = 4;

  public static final int previousButtonEnable = 5;

  public static final int showTip = 6;

  public static final int tipText = 7;
}
