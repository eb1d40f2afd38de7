/*
 * Holds final references to the views of a menu screen: a root layout, eighteen icon and row
 * pairs, six frames, eighteen tile layouts and a nested SettingRowBinding. Every field is assigned
 * exactly once in the single constructor, purely by argument position, so the caller's argument
 * order decides which view lands in which field. One ScrollView argument is accepted but not
 * stored. No lookups, listeners or other behaviour live here; whatever builds the binding must
 * already hold every view.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public final class MenuBinding {
    /**
     * Top-level container, taken from the first constructor argument.
     */
    public final RelativeLayout root;
    /**
     * Icons and rows share ordinal names and, for most numbers, arrive as adjacent icon-then-row
     * arguments, for example imageView then linearLayout for First.
     */
    public final ImageView iconFirst;
    public final LinearLayout rowFirst;
    public final ImageView iconSecond;
    public final LinearLayout rowSecond;
    public final ImageView iconThird;
    public final LinearLayout rowThird;
    public final ImageView iconFourth;
    public final LinearLayout rowFourth;
    public final ImageView iconFifth;
    public final LinearLayout rowFifth;
    public final ImageView iconSixth;
    public final LinearLayout rowSixth;
    /**
     * For seventh and eighth the icons are declared and passed before both rows: arguments 14 and
     * 15 are icons, 16 and 17 are rows.
     */
    public final ImageView iconSeventh;
    public final ImageView iconEighth;
    public final LinearLayout rowSeventh;
    public final LinearLayout rowEighth;
    public final ImageView iconNinth;
    public final LinearLayout rowNinth;
    public final ImageView iconTenth;
    public final LinearLayout rowTenth;
    public final ImageView iconEleventh;
    public final LinearLayout rowEleventh;
    public final ImageView iconTwelfth;
    public final LinearLayout rowTwelfth;
    /**
     * The first three frames come from arguments 26 to 28, ahead of the settings row.
     */
    public final FrameLayout frameFirst;
    public final FrameLayout frameSecond;
    public final FrameLayout frameThird;
    public final ImageView iconThirteenth;
    public final LinearLayout rowThirteenth;
    /**
     * Nested binding for an included setting row; its own views are reached through its fields,
     * such as settingsRow.toggle.
     */
    public final SettingRowBinding settingsRow;
    /**
     * Frames four to six come from arguments 33 to 35, after the unstored ScrollView at position
     * 32.
     */
    public final FrameLayout frameFourth;
    public final FrameLayout frameFifth;
    public final FrameLayout frameSixth;
    public final ImageView iconFourteenth;
    public final LinearLayout rowFourteenth;
    /**
     * Eighteen tiles fed from relativeLayout2 through relativeLayout19, because relativeLayout is
     * already the root; tileN therefore takes relativeLayout numbered N plus one.
     */
    public final RelativeLayout tileOne;
    public final RelativeLayout tileTwo;
    public final RelativeLayout tileThree;
    public final RelativeLayout tileFour;
    public final RelativeLayout tileFive;
    public final RelativeLayout tileSix;
    public final RelativeLayout tileSeven;
    public final RelativeLayout tileEight;
    public final RelativeLayout tileNine;
    public final RelativeLayout tileTen;
    public final RelativeLayout tileEleven;
    public final RelativeLayout tileTwelve;
    public final RelativeLayout tileThirteen;
    public final RelativeLayout tileFourteen;
    public final RelativeLayout tileFifteen;
    public final RelativeLayout tileSixteen;
    public final RelativeLayout tileSeventeen;
    public final RelativeLayout tileEighteen;
    /**
     * As with seventh and eighth, icons fifteen and sixteen precede rows fifteen and sixteen in
     * both declaration and argument order.
     */
    public final ImageView iconFifteenth;
    public final ImageView iconSixteenth;
    public final LinearLayout rowFifteenth;
    public final LinearLayout rowSixteenth;
    public final ImageView iconSeventeenth;
    public final LinearLayout rowSeventeenth;
    public final ImageView iconEighteenth;
    public final LinearLayout rowEighteenth;


    /**
     * Sixty-three positional arguments map to sixty-two fields; swapping two arguments of the same
     * widget type compiles and crosses the references, so any new view must be added at matching
     * positions in both the signature and the body.
     */
    public MenuBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, LinearLayout linearLayout2, ImageView imageView3, LinearLayout linearLayout3, ImageView imageView4, LinearLayout linearLayout4, ImageView imageView5, LinearLayout linearLayout5, ImageView imageView6, LinearLayout linearLayout6, ImageView imageView7, ImageView imageView8, LinearLayout linearLayout7, LinearLayout linearLayout8, ImageView imageView9, LinearLayout linearLayout9, ImageView imageView10, LinearLayout linearLayout10, ImageView imageView11, LinearLayout linearLayout11, ImageView imageView12, LinearLayout linearLayout12, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, ImageView imageView13, LinearLayout linearLayout13, SettingRowBinding settingRowBinding, ScrollView scrollView, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, ImageView imageView14, LinearLayout linearLayout14, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, RelativeLayout relativeLayout12, RelativeLayout relativeLayout13, RelativeLayout relativeLayout14, RelativeLayout relativeLayout15, RelativeLayout relativeLayout16, RelativeLayout relativeLayout17, RelativeLayout relativeLayout18, RelativeLayout relativeLayout19, ImageView imageView15, ImageView imageView16, LinearLayout linearLayout15, LinearLayout linearLayout16, ImageView imageView17, LinearLayout linearLayout17, ImageView imageView18, LinearLayout linearLayout18) {
        this.root = relativeLayout;
        this.iconFirst = imageView;
        this.rowFirst = linearLayout;
        this.iconSecond = imageView2;
        this.rowSecond = linearLayout2;
        this.iconThird = imageView3;
        this.rowThird = linearLayout3;
        this.iconFourth = imageView4;
        this.rowFourth = linearLayout4;
        this.iconFifth = imageView5;
        this.rowFifth = linearLayout5;
        this.iconSixth = imageView6;
        this.rowSixth = linearLayout6;
        // imageView7 and imageView8 are assigned before linearLayout7 and linearLayout8, mirroring
        // the argument order.
        this.iconSeventh = imageView7;
        this.iconEighth = imageView8;
        this.rowSeventh = linearLayout7;
        this.rowEighth = linearLayout8;
        this.iconNinth = imageView9;
        this.rowNinth = linearLayout9;
        this.iconTenth = imageView10;
        this.rowTenth = linearLayout10;
        this.iconEleventh = imageView11;
        this.rowEleventh = linearLayout11;
        this.iconTwelfth = imageView12;
        this.rowTwelfth = linearLayout12;
        this.frameFirst = frameLayout;
        this.frameSecond = frameLayout2;
        this.frameThird = frameLayout3;
        this.iconThirteenth = imageView13;
        this.rowThirteenth = linearLayout13;
        // The settings row is stored as the binding object itself, not its root view.
        this.settingsRow = settingRowBinding;
        // scrollView, the parameter between settingRowBinding and frameLayout4, has no field and
        // is dropped here.
        this.frameFourth = frameLayout4;
        this.frameFifth = frameLayout5;
        this.frameSixth = frameLayout6;
        this.iconFourteenth = imageView14;
        this.rowFourteenth = linearLayout14;
        // Offset by one: tileOne takes relativeLayout2, and tileEighteen at the end takes
        // relativeLayout19.
        this.tileOne = relativeLayout2;
        this.tileTwo = relativeLayout3;
        this.tileThree = relativeLayout4;
        this.tileFour = relativeLayout5;
        this.tileFive = relativeLayout6;
        this.tileSix = relativeLayout7;
        this.tileSeven = relativeLayout8;
        this.tileEight = relativeLayout9;
        this.tileNine = relativeLayout10;
        this.tileTen = relativeLayout11;
        this.tileEleven = relativeLayout12;
        this.tileTwelve = relativeLayout13;
        this.tileThirteen = relativeLayout14;
        this.tileFourteen = relativeLayout15;
        this.tileFifteen = relativeLayout16;
        this.tileSixteen = relativeLayout17;
        this.tileSeventeen = relativeLayout18;
        this.tileEighteen = relativeLayout19;
        // The last eight arguments: two icons, two rows, then icon-row pairs for seventeen and
        // eighteen.
        this.iconFifteenth = imageView15;
        this.iconSixteenth = imageView16;
        this.rowFifteenth = linearLayout15;
        this.rowSixteenth = linearLayout16;
        this.iconSeventeenth = imageView17;
        this.rowSeventeenth = linearLayout17;
        this.iconEighteenth = imageView18;
        this.rowEighteenth = linearLayout18;
    }
}
