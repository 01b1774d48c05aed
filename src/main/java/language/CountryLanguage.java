package language;

import android.graphics.drawable.Drawable;

/**
 * One language of the language list: its flag and its name in that language.
 */
public class CountryLanguage {

    public Drawable flag;
    public String name;
}
