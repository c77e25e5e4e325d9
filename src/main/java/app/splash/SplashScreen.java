/*
 * Shows a one-time attribution splash over the current activity. startSplash reads license
 * properties and the version number from bundled AIR assets and passes them to the entrypoints
 * check. Unless that check returns false, it calls addSplashView to inflate, fill in and add the
 * layout. Errors while reading assets are swallowed and leave the splash on, while errors while
 * building the view turn it off. The static shown flag limits this to the first call.
 */
package app.splash;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.Entrypoints;

import java.io.InputStream;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class SplashScreen {
    public static boolean shown = false;
    public static View splashView;

    /**
     * Returns false if a splash was already started, if the entrypoints check returns false, or if
     * building the view throws; otherwise it returns true.
     */
    public static boolean startSplash(Entrypoints entrypoints, final String packageVersion, final String packageName) {
        if (shown) {
            return false;
        }

        shown = true;

        AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        // Starts true, so an unreadable license or descriptor still leads to the view being added.
        boolean splashAttributionDisplayed = true;
        Context cx = aaw.getDefaultContext();

        try {
            AssetManager am = cx.getAssets();

            InputStream licenseStream = am.open("META-INF/AIR/license.txt");
            Properties licenseProps = new Properties();
            licenseProps.load(licenseStream);
            licenseStream.close();

            String devID = licenseProps.getProperty("DevID");
            String key1 = licenseProps.getProperty("One");
            String key2 = licenseProps.getProperty("Two");

            InputStream applicationDescStream = am.open("META-INF/AIR/application.xml");
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(applicationDescStream, null);
            int eventType = parser.getEventType();
            String appVersion = "";
            boolean found = false;
            // Keeps the text of each TEXT event until the versionNumber end tag, so for
            // <versionNumber>X</versionNumber> appVersion ends as X.
            while (XmlPullParser.END_DOCUMENT != eventType)
            {
                if (XmlPullParser.END_TAG == eventType && parser.getName().equals("versionNumber")) {
                    found = true;
                    break;
                } else if (XmlPullParser.TEXT == eventType) {
                    appVersion = parser.getText();
                }
                eventType = parser.next();
            }

            applicationDescStream.close();
            applicationDescStream = null;

            // With no versionNumber end tag the version is null, which skips the entrypoints check
            // below.
            if (!found) {
                appVersion = null;
            }

            // All five values must be present; otherwise the flag keeps its default of true.
            if (null!=devID && null!=packageName && null!=appVersion
                    && null!=key1 && null!=key2) {

                splashAttributionDisplayed = entrypoints.doSplashScreen(devID, packageName, appVersion, key1, key2);
            }

        }catch(Exception e){
        }

        if (splashAttributionDisplayed) {
            try {
                addSplashView(packageName);
            } catch (Exception e) {
                splashAttributionDisplayed = false;
                // Drops a view that was inflated before the later lookups failed.
                splashView = null;
            }
        }
        return splashAttributionDisplayed;
    }


    public static void addSplashView(final String packageName) {
        AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        int id = aaw.getActivity()
                .getResources()
                .getIdentifier("splash_screen_layout", "layout", packageName);
        // getIdentifier gives 0 when the package has no such layout, and then nothing is inflated.
        if (id != 0) {
            splashView = aaw.getActivity().getLayoutInflater().inflate(id, null);
        }

        if (splashView != null) {
            // Expects a root LinearLayout whose first child is a LinearLayout with an ImageView at
            // index 0 and this TextView at index 1; any other layout throws, which startSplash
            // catches.
            TextView textView = (TextView)((LinearLayout)((LinearLayout) splashView).getChildAt(0)).getChildAt(1);
            String attribution = "<p style=\"text-align: center\">Contains Adobe<sup>\u00AE</sup> AIR<sup>\u00AE</sup> technology <br>by Adobe Inc. and HARMAN</p>";
            textView.setText(Html.fromHtml(attribution));


            // From API 24 both logo drawables are set; older versions show the app's own icon
            // instead, ignoring lookup failures.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                id = aaw.getActivity()
                        .getResources()
                        .getIdentifier("ic_adobe_logo", "drawable", packageName);
                ImageView imageView = (ImageView)((LinearLayout)((LinearLayout) splashView).getChildAt(0)).getChildAt(0);
                imageView.setImageResource(id);

                id = aaw.getActivity()
                        .getResources()
                        .getIdentifier("ic_harman_logo", "drawable", packageName);
                imageView = (ImageView)((LinearLayout)splashView).getChildAt(1);
                imageView.setImageResource(id);
            } else {
                try {
                    Drawable applicationIcon = aaw.getDefaultContext().getPackageManager().getApplicationIcon(packageName);
                    ImageView imageView = (ImageView)((LinearLayout)((LinearLayout) splashView).getChildAt(0)).getChildAt(0);
                    imageView.setImageDrawable(applicationIcon);
                } catch (Exception ex) { }
            }

            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // Adds the splash over the activity's existing content, sized to match its parent in
            // both directions.
            aaw.getActivity().addContentView(splashView, params);
        }
    }
}
