/*
 * Holds badge display settings built through a fluent Builder: each setter stores one value and
 * returns the builder, and build wraps the builder in a BadgeOptions.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public final class BadgeOptions {
    public Builder config;
    public static class Builder {
        public Drawable icon;
        /** 提示文字颜色 */
        public int color = Color.parseColor("#FF6633");
        /** 距离左边距 */
        public int left = 0;
        /** 距离上边距 */
        public int top = 0;
        /** 距离右边距 */
        public int right = 0;
        /**
         * paddingTag has no setter and keeps its default of 0 unless it is assigned directly.
         */
        public int paddingTag;

        public Object tag;

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setLeft(int left) {
            this.left = left;
            return this;
        }

        public Builder setTop(int top) {
            this.top = top;
            return this;
        }

        public Builder setRight(int right) {
            this.right = right;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The new BadgeOptions keeps this same Builder instance, not a copy, so setters called
         * after build still change what getConfig returns.
         */
        public BadgeOptions build() {
            return new BadgeOptions(this);
        }
    }

    public Builder getConfig() {
        return config;
    }

    public BadgeOptions(Builder config) {
        this.config = config;
    }
}
