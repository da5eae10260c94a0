/*
 * Static helpers with no shared state, each called on its own. They switch the app language, hide
 * the soft keyboard, build HTML page openings with inline stylesheets in light, dark and
 * large-type variants, ask before stopping audio playback, and convert dp to pixels.
 */
package com.fenverio.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fenverio.services.RadioPlayService;
import com.fenverio.ui.setting.SettingActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;

/**
 * Every method is static and none touches a field, so the class holds no state; being abstract, it
 * is not instantiated itself.
 */
public abstract class Utils {
    /**
     * Applies lang both to the process default locale and to the given context's resources; lang
     * is passed straight to Locale as a language tag, for example "en".
     */
    public static void applyLanguage(Context context, String lang) {
        Locale locale = new Locale(lang);
        // This changes the default for the whole process, so locale-sensitive formatting anywhere
        // in the app uses lang from now on, not only in this context.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);

        // Updates the passed context's resources in place, so strings loaded through it afterward
        // use lang; text already shown on screen is not reloaded.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        Context applicationContext = context.getApplicationContext();
        applicationContext.createConfigurationContext(config);
    }

    /**
     * Hides the soft keyboard tied to the window that view is attached to; flags 0 asks for no
     * special hide conditions.
     */
    public static void hideKeyboard(TextView view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view
                        .getWindowToken(), 0);
    }

    /**
     * Returns the light-theme opening of an HTML page. It ends with an open body tag and no
     * closing tags, so content has to be appended after it. Body padding 0 16px 0 22px leaves 22px
     * on the left and 16px on the right. The body hides horizontal overflow but scrolls
     * vertically. Images and iframes are forced to full width with !important, so wide embedded
     * media cannot push past the padding. Headings use the BoldFont family and other text uses
     * RegFont.
     */
    public static String getCss() {
        return "<html><head> <style>" +
                "@font-face {font-family: BoldFont; } @font-face {font-family: RegFont; } *{box-sizing: border-box;}" +
                "body{color: #000000;font-family: 'RegFont'; font-size: 16px;margin: 0px;padding: 0 16px 0 22px;line-height: 24px;box-sizing: border-box;overflow-x: hidden;overflow-y: auto;width: 100%;max-width: 100%;word-wrap: break-word;}figcaption{text-align:left;padding:1px 16px;}" +
                "h1,h2,h3,h4,h5,h6 { font-family: 'BoldFont'; }h1{font-size: 28px;}h2{font-size: 24px;}h3{font-size: 18px;}h4{font-size: 16px;}h5{font-size: 15px;}h6{font-size: 14px;}" +
                "p, div {font-family: 'RegFont'; font-size: 16px;}" +
                "a {color: #4682B4 !important;text-decoration: underline !important;}" +
                "a:visited {color: #5B9BD5 !important;}" +
                "a:hover {color: #87CEFA !important;text-decoration: underline;}" +
                "blockquote{border-left: 5px solid #e6e6e6;padding-left: 16px;padding-bottom: 0px;margin: 12px 0px 12px 16px;font-weight: 600;font-style: italic;color: #222;}" +
                "iframe{display: block;width: 100% !important;margin: 0px;}" +
                "figure{width: 100%;margin: 0px;padding: 0px;}" +
                "img{display: block !important;float: none !important;height: auto !important;width: 100% !important;margin: 0px !important;padding: 0px !important;}" +
                ".inner-body-ad{display: block !important; margin: 0 auto !important;}" +
                ".inner-body-ad > div{width: 100% !important;margin: 0 auto !important;}" +
                ".inner-body-ad iframe{width: 100% !important;margin: 0 auto !important;}" +
                ".kdaily-add{width: 100% !important;margin: 0 auto !important;}" +
                ".disclaimer {padding: 1rem;padding-right: 1.5rem;border: 1px solid #ff9933;background-color: rgb(50 108 172 / 5%);margin-bottom: 0.75rem;font-family: 'Georgia' !important;box-sizing: border-box;width: 100%;width:calc(100% - 1px);}" +
                "</style> </head><body style=\"margin: 0; padding: 0\">";
    }

    /**
     * Dark variant of the same page opening, with #CCCCCC text on #171717. Captions, headings, p
     * and div are each recolored so they match. Body declares padding twice, and the later value 0
     * 16px wins, giving 16px on each side and none at top or bottom. Overflow is hidden in both
     * directions, so the body does not scroll itself. The link, image and ad-container rules are
     * copied from getCss, so edit all three methods together.
     */
    public static String getCssDarkMode() {
        return "<html><head> <style>" +
                "@font-face {font-family: BoldFont; } @font-face {font-family: RegFont; } *{box-sizing: border-box;}" +
                "body{color: #CCCCCC;background-color: #171717;font-family: 'RegFont'; font-size: 16px;margin: 0px;padding: 16px;line-height: 24px;padding: 0 16px;box-sizing: border-box;overflow: hidden;width: 100%;word-wrap: break-word;}" +
                "figcaption{text-align: left;padding: 1px 16px;color: #CCCCCC;}" +
                "h1,h2,h3,h4,h5,h6 { font-family: 'BoldFont'; color: #CCCCCC;}h1{font-size: 28px;}h2{font-size: 24px;}h3{font-size: 18px;}h4{font-size: 16px;}h5{font-size: 15px;}h6{font-size: 14px;}" +
                "p, div {font-family: 'RegFont'; font-size: 16px;color: #CCCCCC;}" +
                "a {color: #4682B4 !important;text-decoration: underline !important;}" +
                "a:visited {color: #5B9BD5 !important;}" +
                "a:hover {color: #87CEFA !important;text-decoration: underline;}" +
                "blockquote{border-left: 5px solid #333333;padding-left: 16px;margin: 12px 0px 12px 16px;font-weight: 600;font-style: italic;color: #AAAAAA;}" +
                "iframe{display: block;width: 100% !important;margin: 0px;}" +
                "figure{width: 100%;margin: 0px;padding: 0px;}" +
                "img{display: block !important;float: none !important;height: auto !important;width: 100% !important;margin: 0px !important;padding: 0px !important;}" +
                ".inner-body-ad{display: block !important; margin: 0 auto !important;}" +
                ".inner-body-ad > div{width: 100% !important;margin: 0 auto !important;}" +
                ".inner-body-ad iframe{width: 100% !important;margin: 0 auto !important;}" +
                ".kdaily-add{width: 100% !important;margin: 0 auto !important;}" +
                "</style> </head><body style=\"margin: 0; padding: 0\">";
    }
    /**
     * Light variant with larger type: body 32px on 36px lines, headings from 32px down to 16px.
     * Example: a bare text node directly in body renders at 32px, while the same text inside a p
     * or div renders at 20px. As in the dark variant, the later padding of 0 16px wins over 16px,
     * and overflow is hidden in both directions.
     */
    public static String getEpaperCss() {
        return "<html><head> <style>" +
                "@font-face {font-family: BoldFont; } @font-face {font-family: RegFont; } *{box-sizing: border-box;}" +
                "body{color: #000000;font-family: 'RegFont'; font-size: 32px;margin: 0px;padding: 16px;line-height: 36px;padding: 0 16px;box-sizing: border-box;overflow: hidden;width: 100%;word-wrap: break-word}figcaption{text-align:left;padding:1px 16px;}" +
                "h1,h2,h3,h4,h5,h6 { font-family: 'BoldFont'; }h1{font-size: 32px;}h2{font-size: 28px;}h3{font-size: 24px;}h4{font-size: 20px;}h5{font-size: 18px;}h6{font-size: 16px;}" +
                "p, div {font-family: 'RegFont'; font-size: 20px;}" +
                "a {color: #4682B4 !important;text-decoration: underline !important;}" +
                "a:visited {color: #5B9BD5 !important;}" +
                "a:hover {color: #87CEFA !important;text-decoration: underline;}" +
                "blockquote{border-left: 5px solid #e6e6e6;padding-left: 16px;padding-bottom: 0px;margin: 12px 0px 12px 16px;font-weight: 600;font-style: italic;color: #222;}" +
                "iframe{display: block;width: 100% !important;margin: 0px;}" +
                "figure{width: 100%;margin: 0px;padding: 0px;}" +
                "img{display: block !important;float: none !important;height: auto !important;width: 100% !important;margin: 0px !important;padding: 0px !important;}" +
                ".inner-body-ad{display: block !important; margin: 0 auto !important;}" +
                ".inner-body-ad > div{width: 100% !important;margin: 0 auto !important;}" +
                ".inner-body-ad iframe{width: 100% !important;margin: 0 auto !important;}" +
                ".kdaily-add{width: 100% !important;margin: 0 auto !important;}" +
                "</style> </head><body style=\"margin: 0; padding: 0\">";
    }

    /**
     * Asks before the audio stops; yes closes the player of the bound service, if there is one.
     */
    public static void showStopAudioDialog(Context context, String title, String message,
                                           RadioPlayService radioPlayService) {
        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // A null service means no player to close, so yes only dismisses the dialog,
                    // as both buttons do on click.
                    if (radioPlayService != null) radioPlayService.closePlayer();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * dp to pixels at the screen's density.
     */
    public static float convertDpToPixel(float dp, Context context) {
        // The result is not rounded: 8dp at density 2.0 gives 16.0f, and 8dp at density 1.5 gives
        // 12.0f, so round it before using it as a whole-pixel size.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
