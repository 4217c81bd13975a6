/*
 * Holds title, icon and badge values, each made through its Builder; the fields are
 * package-private so TabView reads them directly.
 */
package q.rorbin.verticaltablayout.widget;

/**
 * Stand-in for VerticalTabLayout's ITabView (q.rorbin.verticaltablayout 1.2.5, not served): the
 * title, icon and badge a TabAdapter hands out for a tab, each made with its Builder.
 */
public interface ITabView {

    class TabTitle {
        final String content;
        final int selectedColor;
        final int normalColor;
        final int textSize;

        private TabTitle(Builder builder) {
            content = builder.content;
            selectedColor = builder.selectedColor;
            normalColor = builder.normalColor;
            textSize = builder.textSize;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = 0xFFE53935;
            private int normalColor = 0xFF757575;
            private int textSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            /** In sp. */
            public Builder setTextSize(int textSize) {
                this.textSize = textSize;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    class TabIcon {
        final int selectedIcon;
        final int normalIcon;

        private TabIcon(Builder builder) {
            selectedIcon = builder.selectedIcon;
            normalIcon = builder.normalIcon;
        }

        public static class Builder {
            private int selectedIcon;
            private int normalIcon;

            /** Drawable resources shown above the title. */
            public Builder setIcon(int selectedIcon, int normalIcon) {
                this.selectedIcon = selectedIcon;
                this.normalIcon = normalIcon;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    class TabBadge {
        final int badgeNumber;

        private TabBadge(Builder builder) {
            badgeNumber = builder.badgeNumber;
        }

        public static class Builder {
            private int badgeNumber;

            /** Shown after the title while above 0. */
            public Builder setBadgeNumber(int badgeNumber) {
                this.badgeNumber = badgeNumber;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(this);
            }
        }
    }
}
