/*
 * Replaces the default link handling of a TextView. Every touch event goes to a GestureDetector. A
 * tap on a ClickableSpan reports the span's text, a type guessed from the span's target, and the
 * target itself. A long press reports the text of the touched span, or the whole text when no span
 * is under the finger. onTouchEvent stores the widget and the buffer before passing on each event,
 * because the gesture callbacks read them to find the span under the finger.
 */
package net.elnelix.farmbook.business.utilities;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Remplace l'ouverture des liens d'un TextView par un appel à l'écouteur : un appui sur un lien donne
 * son texte, son type et sa cible (l'URL du lien), un appui long donne le texte touché.
 */
public class TextViewClickMovement extends LinkMovementMethod {

    public enum LinkType {
        WEB_URL, EMAIL_ADDRESS, PHONE, NONE
    }

    public interface OnTextViewClickMovementListener {
        void onLinkClicked(String linkText, LinkType type, String clickedTextContent);

        void onLongClick(String clickedTextContent);
    }

    private final OnTextViewClickMovementListener mListener;
    private final GestureDetector mGestureDetector;
    private TextView mWidget;
    private Spannable mBuffer;

    public TextViewClickMovement(OnTextViewClickMovementListener listener, Context context) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                ClickableSpan link = linkAt(event);
                if (link != null) {
                    // A URLSpan's target is its URL. Other clickable spans carry none, so their
                    // own text is used as the target and typed from it. A tap outside any link is
                    // consumed without calling the listener.
                    String target = link instanceof URLSpan ? ((URLSpan) link).getURL() : textOf(link);
                    mListener.onLinkClicked(textOf(link), typeOf(target), target);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                ClickableSpan link = linkAt(event);
                // A long press outside any link reports the text of the whole buffer.
                mListener.onLongClick(link != null ? textOf(link) : mBuffer.toString());
            }
        });
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Kept in fields because the gesture callbacks read them later through linkAt and textOf,
        // which take no widget or buffer argument.
        mWidget = widget;
        mBuffer = buffer;
        mGestureDetector.onTouchEvent(event);
        // super is not called, so LinkMovementMethod never runs the spans' own onClick; returning
        // false leaves the event unconsumed for the TextView.
        return false;
    }

    private ClickableSpan linkAt(MotionEvent event) {
        // This is the character offset nearest to the touch point. A span covering that offset is
        // the touched link, and when spans overlap the first one returned wins.
        int offset = mWidget.getOffsetForPosition(event.getX(), event.getY());
        ClickableSpan[] links = mBuffer.getSpans(offset, offset, ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }

    private String textOf(ClickableSpan link) {
        return mBuffer.subSequence(mBuffer.getSpanStart(link), mBuffer.getSpanEnd(link)).toString();
    }

    private static LinkType typeOf(String target) {
        if (target.startsWith("http")) {
            return LinkType.WEB_URL;
        } else if (target.startsWith("mailto:")) {
            return LinkType.EMAIL_ADDRESS;
        } else if (target.startsWith("tel:")) {
            return LinkType.PHONE;
        }
        return LinkType.NONE;
    }
}
