/*
 * Checks that XmlParser builds a view tree from an asset file: the example becomes a ScrollView
 * holding a centered bold title, a rule, a spacer, the text and an image, and a path not in the
 * assets throws.
 */
package net.hi.lit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void exampleBecomesTitleRuleSpacerTextAndImage() throws Exception {
    ScrollView scrollView = (ScrollView) XmlParser.parserView(context, "layout/text.xml");
    ViewGroup content = (ViewGroup) scrollView.getChildAt(0);
    assertEquals(5, content.getChildCount());
    TextView title = (TextView) content.getChildAt(0);
    assertEquals("Deer Hunting Basics", title.getText().toString());
    assertEquals(Gravity.CENTER, title.getGravity());
    assertSame(Typeface.DEFAULT_BOLD, title.getTypeface());
    // The rule is 1 high and the spacer 10, so only their heights tell them apart here.
    assertEquals(1, content.getChildAt(1).getLayoutParams().height);
    assertEquals(10, content.getChildAt(2).getLayoutParams().height);
    assertTrue(((TextView) content.getChildAt(3)).getText().toString().startsWith("Scout the trails"));
    ImageView image = (ImageView) content.getChildAt(4);
    // The image must load into a bitmap, not stay empty.
    assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
  }

  @Test
  public void pathNotInAssetsThrows() {
    // Any exception passes; returning null or an empty view for a missing file would fail.
    assertThrows(Exception.class, () -> XmlParser.parserView(context, "layout/missing.xml"));
  }
}
