/*
 * Builds a scrolling Android screen from an XML file in the app's assets. A pull parser walks the
 * start tags. Each title, text or image element becomes a view appended in document order to a
 * vertical LinearLayout inside a white ScrollView. A title is followed by a grey divider and a
 * spacer. Unknown tags are ignored. If the asset cannot be opened, the exception goes to the
 * caller. Errors during parsing are printed instead, and the views built up to that point are
 * returned.
 */
package net.hi.lit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 主要用于解析xml并生成相应的控件
 * 适用于解决标题、正文、图片等格式及布局
 */
public class XmlParser {

  public static final String XML_NODE_TITLE = "title";

  public static final String XML_NODE_TEXT = "text";

  public static final String XML_NODE_TEXT_STYLE = "textStyle";

  public static final String XML_NODE_TEXT_SIZE = "textSize";

  public static final String XML_NODE_TEXT_COLOR = "textColor";

  public static final String XML_NODE_IMAGE = "image";

  public static final String XML_NODE_IMAGE_SRC = "src";

  public static final String XML_NODE_CONTENTS="contents" ;

  /**
   * 根据xml生成界面启示view
   * @param context
   * @param path assets目录文件存放路径，实例（layout/text.xml）
   * @return 生成的View对象
   */
  public static View parserView(Context context,String path) throws Exception{
    // A ScrollView takes a single child, so every generated view is added to the inner
    // LinearLayout, never to scrollView itself.
    ScrollView scrollView = new ScrollView(context);
    scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    scrollView.setBackgroundColor(Color.WHITE);
    LinearLayout view = new LinearLayout(context);
    view.setPadding(10, 10, 10, 10);
    view.setOrientation(LinearLayout.VERTICAL);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    scrollView.addView(view);
    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    XmlPullParser parser = factory.newPullParser();
    InputStream inputStream = null;
    // A missing or unreadable asset is printed and then rethrown, so the caller gets the exception
    // before any view is filled.
    try {
      inputStream = context.getAssets().open(path);
    }catch (Exception e){
      e.printStackTrace();
      throw e;
    }
    parser.setInput(inputStream,"UTF-8");
    try {
      int eventType = parser.getEventType();
      while (eventType != XmlPullParser.END_DOCUMENT) {
        // getName is null for text and document events. Putting the constants first in the equals
        // calls makes those events simply fall through.
        String nodeName = parser.getName();
        switch (eventType){
          case XmlPullParser.START_TAG:
            if(XML_NODE_TITLE.equals(nodeName)){
              float textSize = 18;
              boolean isItalic = false;
              // Without textColor, createTitleView uses black. A value that Color.parseColor
              // rejects throws, and the outer catch then ends the parse.
              String textColor = parser.getAttributeValue(null, XML_NODE_TEXT_COLOR);
              if(parser.getAttributeValue(null,XML_NODE_TEXT_SIZE) != null){
                // The size must be a whole number. For example, textSize="20" gives 20 sp through
                // setTextSize, while "20.5" throws NumberFormatException and stops parsing with
                // the views added so far.
                textSize = Integer.parseInt(parser.getAttributeValue(null,XML_NODE_TEXT_SIZE));
              }
              if(parser.getAttributeValue(null,XML_NODE_TEXT_STYLE) != null){
                // Only textStyle="italic" makes the text italic.
                isItalic = "italic".equals(parser.getAttributeValue(null,XML_NODE_TEXT_STYLE));
              }
              // nextText returns the element's text and leaves the parser on its end tag, so the
              // next() at the bottom of the loop moves past that element.
              String nodeValue = parser.nextText();
              View titleView = createTitleView(context,textSize,nodeValue,isItalic,textColor);
              view.addView(titleView);
              // line is a 1 px grey rule under the title, and line2 is a 10 px empty spacer before
              // the next view.
              View line = new View(context);
              View line2 = new View(context);
              line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1));
              line.setBackgroundColor(Color.parseColor("#CCCCCC"));
              line2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,10));
              view.addView(line);
              view.addView(line2);
              break;
            }else if(XML_NODE_TEXT.equals(nodeName)){
              // Body text defaults to 15 sp, smaller than the 18 sp title default, and is
              // otherwise read with the same attributes.
              float textSize = 15;
              boolean isItalic = false;
              String textColor = parser.getAttributeValue(null, XML_NODE_TEXT_COLOR);
              if(parser.getAttributeValue(null,XML_NODE_TEXT_SIZE) != null){
                textSize = Integer.parseInt(parser.getAttributeValue(null,XML_NODE_TEXT_SIZE));
              }
              if(parser.getAttributeValue(null,XML_NODE_TEXT_STYLE) != null){
                isItalic = "italic".equals(parser.getAttributeValue(null,XML_NODE_TEXT_STYLE));
              }
              String nodeValue = parser.nextText();
              View nodeTextView = createTextView(context,textSize,nodeValue,isItalic,textColor);
              view.addView(nodeTextView);
              break;
            }else if(XML_NODE_IMAGE.equals(nodeName)){
              // An image tag without src adds nothing.
              if(parser.getAttributeValue(null,XML_NODE_IMAGE_SRC) != null ){
                View imageView = createImageView(context,parser.getAttributeValue(null,XML_NODE_IMAGE_SRC));
                view.addView(imageView);
              }
              break;
            }
            break;
          default:
            break;
        }
        // next() is called once per loop turn. After a title or text it skips the end tag that
        // nextText left current.
        eventType = parser.next();
      }
    }catch (Exception e){
      // A failure here is printed rather than rethrown, so a broken file still yields a screen
      // with the elements parsed before the error.
      e.printStackTrace();
    }finally {
      // The stream is closed whether parsing succeeds or fails.
      inputStream.close();
    }
    return scrollView;

  }

  /**
   * Titles are centred, bold, black unless textColor is given, with 10 px padding above and below.
   */
  private static View createTitleView(Context context, float textSize, String nodeValue, boolean isItalic, String textColor){
    TextView textView = new TextView(context);
    textView.setText(nodeValue);
    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    textView.setTextColor(textColor == null ? Color.BLACK : Color.parseColor(textColor));
    textView.setTextSize(textSize);
    textView.setGravity(Gravity.CENTER);
    // Bold is set first. Italic then swaps in bold-italic, so a title is always at least bold.
    textView.setTypeface(Typeface.DEFAULT_BOLD);
    if(isItalic){
      textView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD_ITALIC);
    }
    textView.setPadding(0,10,0,10);
    return textView;
  }

  /**
   * Builds a body paragraph in default gravity and typeface. Italic is the only style change, and
   * a color falls back to black as for titles.
   */
  private static View createTextView(Context context, float textSize, String nodeValue, boolean isItalic, String textColor){
    TextView textView = new TextView(context);
    textView.setText(nodeValue);
    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    textView.setTextColor(textColor == null ? Color.BLACK : Color.parseColor(textColor));
    textView.setTextSize(textSize);
    if(isItalic){
      textView.setTypeface(null, Typeface.ITALIC);
    }
    return textView;
  }
  /**
   * imageFile is a path inside assets. The view is returned and added even when loading fails, and
   * it then shows no picture.
   */
  private static View createImageView(Context context,String imageFile){
    ImageView imageView = new ImageView(context);
    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    try {
      InputStream inputStream = context.getAssets().open(imageFile);
      // decodeStream yields null for data it cannot decode, which leaves the ImageView empty
      // rather than throwing.
      Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

      imageView.setImageBitmap(bitmap);
      inputStream.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // FIT_CENTER scales the bitmap to fit the view while keeping its aspect ratio, and centres it.
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    return imageView;
  }
}
