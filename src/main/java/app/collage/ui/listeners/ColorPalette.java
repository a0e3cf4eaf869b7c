/*
 * Holds a fixed table of 28 hex color strings in colors, and runs a static block on first load
 * that parses a second, longer list of color strings. Nothing in the class turns colors into ints
 * for callers: code that reads colors gets the raw strings and must parse them itself.
 */
package app.collage.ui.listeners;

import android.graphics.Color;

public class ColorPalette {

    // These values are parsed but not kept
    static {
        // Runs once, when ColorPalette is first initialized and before colors can be read.
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so one bad
        // entry here would make class initialization fail, and every later access to ColorPalette
        // would fail with it. The parsed results are thrown away, so adding or removing lines here
        // changes no value the class exposes.
        Color.parseColor("#123123");
        Color.parseColor("#f2f1f0");
        Color.parseColor("#939393");
        Color.parseColor("#b71c1c");
        Color.parseColor("#c62828");
        Color.parseColor("#d32f2f");
        Color.parseColor("#e53935");
        Color.parseColor("#f44336");
        Color.parseColor("#ef5350");
        Color.parseColor("#e57373");
        Color.parseColor("#ef9a9a");
        Color.parseColor("#ffcdd2");
        Color.parseColor("#1b5e20");
        Color.parseColor("#2e7d32");
        Color.parseColor("#388e3c");
        Color.parseColor("#43a047");
        Color.parseColor("#4caf50");
        Color.parseColor("#66bb6a");
        Color.parseColor("#81c784");
        Color.parseColor("#a5d6a7");
        Color.parseColor("#c8e6c9");
        Color.parseColor("#0d47a1");
        Color.parseColor("#1565c0");
        Color.parseColor("#1976d2");
        Color.parseColor("#1e88e5");
        Color.parseColor("#2196f3");
        Color.parseColor("#42a5f5");
        Color.parseColor("#64b5f6");
        Color.parseColor("#90caf9");
        Color.parseColor("#bbdefb");
        Color.parseColor("#f57f17");
        Color.parseColor("#f9a825");
        Color.parseColor("#fbc02d");
        Color.parseColor("#fdd835");
        Color.parseColor("#ffeb3b");
        Color.parseColor("#ffee58");
        Color.parseColor("#fff176");
        Color.parseColor("#fff59d");
        Color.parseColor("#fff9c4");
        Color.parseColor("#e65100");
        Color.parseColor("#ef6c00");
        Color.parseColor("#f57c00");
        Color.parseColor("#fb8c00");
        Color.parseColor("#ff9800");
        Color.parseColor("#ffa726");
        Color.parseColor("#ffb74d");
        Color.parseColor("#ffcc80");
        Color.parseColor("#ffe0b2");
        Color.parseColor("#880e4f");
        Color.parseColor("#ad1457");
        Color.parseColor("#c2185b");
        Color.parseColor("#d81b60");
        Color.parseColor("#e91e63");
        Color.parseColor("#ec407a");
        Color.parseColor("#f06292");
        Color.parseColor("#f48fb1");
        Color.parseColor("#f8bbd0");
        Color.parseColor("#4a148c");
        Color.parseColor("#6a1b9a");
        Color.parseColor("#7b1fa2");
        Color.parseColor("#8e24aa");
        Color.parseColor("#9c27b0");
        Color.parseColor("#ab47bc");
        Color.parseColor("#ba68c8");
        Color.parseColor("#ce93d8");
        Color.parseColor("#e1bee7");
        Color.parseColor("#3e2723");
        Color.parseColor("#4e342e");
        Color.parseColor("#5d4037");
        Color.parseColor("#6d4c41");
        Color.parseColor("#795548");
        Color.parseColor("#8d6e63");
        Color.parseColor("#a1887f");
        Color.parseColor("#bcaaa4");
        Color.parseColor("#d7ccc8");
        Color.parseColor("#212121");
        Color.parseColor("#424242");
        Color.parseColor("#616161");
        Color.parseColor("#757575");
        Color.parseColor("#9e9e9e");
        Color.parseColor("#bdbdbd");
        Color.parseColor("#e0e0e0");
        Color.parseColor("#eeeeee");
        Color.parseColor("#f5f5f5");
        Color.parseColor("#006064");
        Color.parseColor("#00838f");
        Color.parseColor("#0097a7");
        Color.parseColor("#00acc1");
        Color.parseColor("#00bcd4");
        Color.parseColor("#26c6da");
        Color.parseColor("#4dd0e1");
        Color.parseColor("#80deea");
        Color.parseColor("#b2ebf2");
    }

    /**
     * Indices run from 0 to 27 in this order, so any caller that picks a color by position sees a
     * different color if entries are reordered or inserted. Entries mix upper-case and lower-case
     * hex, which Color.parseColor accepts alike. All of them use the six-digit form with no alpha,
     * so each one parses as fully opaque. final fixes only the array reference, and its elements
     * can still be reassigned.
     */
    public final static String[] colors = {
            "#ffffff",
            "#000000",
            "#FF0000",
            "#00FFFF",
            "#0000FF",
            "#0000A0",
            "#ADD8E6",
            "#800080",
            "#FFFF00",
            "#00FF00",
            "#FF00FF",
            "#C0C0C0",
            "#808080",
            "#FFA500",
            "#A52A2A",
            "#800000",
            "#008000",
            "#808000",
            "#81c784",
            "#a5d6a7",
            "#2d5d66",
            "#0ba6d1",
            "#f43810",
            "#f4aa10",
            "#f209b8",
            "#4f1a00",
            "#a33f3b",
            "#05ab8b",
    };
}
