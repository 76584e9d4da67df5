/*
 * Supplies an icon font to the Iconics library. The font file is loaded once from assets and
 * cached in a static field. The Icon enum maps each icon name to its character in that font. Every
 * Icon name carries the gtl mapping prefix, and Iconics asks this class for a name's icon, its
 * character or the typeface.
 */
package com.weltaza.weltaza.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Collection;
import java.util.HashMap;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

public class WeltaZaImages implements ITypeface {
    private static Typeface typeface = null;

    @Override
    public IIcon getIcon(String key) {
        // valueOf throws IllegalArgumentException for a key that is not the exact name of an Icon
        // constant.
        return Icon.valueOf(key);
    }

    @Override
    public Typeface getTypeface(Context context) {
        // A failed load leaves the field null and returns null, so the next call tries the asset
        // again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/get-in-the-loop-images-font-v1.0.ttf");
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    @Override
    public String getMappingPrefix() {
        return "gtl";
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        // Builds a new map on each call, keyed by constant name, for example gtl_like_lrg.
        HashMap<String, Character> characters = new HashMap<>();
        for (Icon icon : Icon.values()) {
            characters.put(icon.name(), icon.character);
        }
        return characters;
    }

    @Override
    public String getFontName() {
        return "get-in-the-loop-images-font";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return Icon.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        // The names come from a freshly built map, so changing this set affects nothing else.
        return getCharacters().keySet();
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }


    public enum Icon implements IIcon {
        gtl_like_lrg('\ue800'),
        gtl_like_nav('\ue801'),
        gtl_share_active_nav('\ue802'),
        gtl_share_lrg('\ue803'),
        gtl_share_nav('\ue804'),
        gtl_like_active_nav('\ue805'),
        ;

        /**
         * Package-private so that getCharacters can read it directly.
         */
        char character;
        private static ITypeface typeface;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Wraps the name in braces, for example {gtl_share_nav}, the form Iconics uses inside
            // text.
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            // All icons share one WeltaZaImages, created on first request.
            if (this.typeface == null) {
                this.typeface = new WeltaZaImages();
            }
            return this.typeface;
        }
    }
}
