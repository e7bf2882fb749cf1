/*
 * Robolectric tests checking that the app's resources load through the application context. A
 * layout inflates with its image view, every id in five R classes maps back to the app package,
 * and the manifest label and network security XML resolve.
 */
package com.velbera.fzml.yf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadingLayoutHoldsTheLoadingImage() {
        // A null parent inflates the layout as a standalone tree, so findViewById searches only
        // its views.
        View view = LayoutInflater.from(context).inflate(R.layout.qk_game_view_loading, null);
        assertTrue(view.findViewById(R.id.qk_img_loading) instanceof ImageView);
    }

    @Test
    public void everyIdOfTheFiveRClassesResolvesToItsOwnTypeAndName() throws Exception {
        Resources res = context.getResources();
        Class<?>[] rClasses = {R.class, com.velbera.fzml.yf.resources.R.class,
                com.android.vending.billing.R.class, com.zenbevio.purchasing.R.class,
                com.zenbevio.purchasing.googleplay.R.class};
        for (Class<?> r : rClasses) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    // Ids from the library R classes are expected under the app package too; for
                    // example, R.string.app_name gives com.velbera.fzml.yf:string/app_name.
                    String expected = "com.velbera.fzml.yf:" + type.getSimpleName() + "/" + field.getName();
                    // The R class name serves as the failure message, and getInt(null) reads the
                    // static id value.
                    assertEquals(r.getName(), expected, res.getResourceName(field.getInt(null)));
                }
            }
        }
    }

    @Test
    public void applicationIsLabelledAppNameAndItsNetworkConfigParses() throws Exception {
        assertEquals(R.string.app_name, context.getApplicationInfo().labelRes);
        assertEquals(context.getString(R.string.app_name),
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());

        XmlResourceParser parser = context.getResources().getXml(R.xml.network_security_config);
        // Skips the document start and any prolog events, so the parser rests on the root element.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("network-security-config", parser.getName());
    }
}
