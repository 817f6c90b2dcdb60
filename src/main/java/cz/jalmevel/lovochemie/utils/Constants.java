/*
 * Holds app-wide constant values: a category guid, one minute in milliseconds, font asset paths,
 * two single-letter strings, a default right padding in dp and the Crittercism app id.
 */
package cz.jalmevel.lovochemie.utils;

public class Constants {

    public static final long CATEGORY_DUSLO_GUID            = 1200000000000210002L;

    /**
     * Computed in int arithmetic as 60 × 1000 = 60000, then widened to long.
     */
    public static final long MINUTE_IN_MS = 60 * 1000;


    public static final String FONT_MYRIAD_PRO_BOLD         = "fonts/MyriadPro-Bold.ttf";
    public static final String FONT_MYRIAD_PRO_REGULAR      = "fonts/MyriadPro-Regular.ttf";
    public static final String FONT_MYRIAD_PRO_SEMIBOLD     = "fonts/MyriadPro-Semibold.ttf";
    public static final String FONT_GOTHAM_XNARROW_BOLD     = "fonts/GothamXNarrow-Bold.ttf";

    public static final String N                            = "N";
    public static final String S                            = "S";

    public static final int LIGHT_RIGHT_PADDING_DEFAULT_DP  = 20;
    /** Crittercism app id **/
     public static String CRITTERCISM_ID = "YOUR_CRITTERCISM_APP_ID";


}
