// Stands in for RxTool's span builder (com.vondear.rxtool.RxTextTool): styled text from a CharSequence.
package com.vondear.rxtool;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public final class RxTextTool {
    private RxTextTool() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static final class Builder {
        private final CharSequence text;
        private boolean bold;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * Only bold is offered here; RxTextTool's builder also appends segments and sets colour,
         * size and other spans.
         */
        public Builder setBold() {
            bold = true;
            return this;
        }

        public SpannableStringBuilder create() {
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            if (bold) sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;
        }
    }
}
