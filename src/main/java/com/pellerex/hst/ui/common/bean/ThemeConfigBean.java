/*
 * Holds a theme configuration: a version string and a list of tab bar entries, each with a title,
 * image and JSON file URLs, a file type and four title colors. The four color getters rewrite a
 * nine-character value from #RRGGBBAA order to #AARRGGBB order at read time, while the setters
 * store the raw text. For such values the field and its getter therefore disagree. All other
 * fields pass through unchanged.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.List;

public class ThemeConfigBean implements Serializable {

    private String version;
    private List<TabbarsBean> tabbars;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<TabbarsBean> getTabbars() {
        return tabbars;
    }

    public void setTabbars(List<TabbarsBean> tabbars) {
        this.tabbars = tabbars;
    }

    public static class TabbarsBean implements Serializable {

        private String darkSelectedTitleColor;
        private String darkTitleColor;
        private String fileType;
        private String selectedImageUrl;
        private String selectedTitleColor;
        private String title;
        private String titleColor;
        private String jsonFileUrl;
        private String unSelectedImageUrl;

        public String getUnSelectedImageUrl() {
            return unSelectedImageUrl;
        }

        public void setUnSelectedImageUrl(String unSelectedImageUrl) {
            this.unSelectedImageUrl = unSelectedImageUrl;
        }

        public String getJsonFileUrl() {
            return jsonFileUrl;
        }

        public void setJsonFileUrl(String jsonFileUrl) {
            this.jsonFileUrl = jsonFileUrl;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getSelectedImageUrl() {
            return selectedImageUrl;
        }

        public void setSelectedImageUrl(String selectedImageUrl) {
            this.selectedImageUrl = selectedImageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleColor() {
            // Nine characters means a prefix plus eight hex digits. For "#11223344", alpha is "44"
            // and color is "112233", giving "#44112233". Any other length, such as "#112233", is
            // returned untouched. A null field throws NullPointerException here. The first
            // character is dropped unchecked, so a nine-character result always begins with '#'.
            if (titleColor.length() == 9) {
                String alpha = titleColor.substring(7, 9);
                String color = titleColor.substring(1, 7);
                return "#" + alpha + color;
            } else {
                return titleColor;
            }
        }

        /**
         * Stores the raw string. Passing a getter result back into this setter would reorder a
         * nine-character value a second time.
         */
        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getDarkTitleColor() {
            // Same reordering as getTitleColor, applied to darkTitleColor, with the same null and
            // length behaviour.
            if (darkTitleColor.length() == 9) {
                String alpha = darkTitleColor.substring(7, 9);
                String color = darkTitleColor.substring(1, 7);
                return "#" + alpha + color;
            } else {
                return darkTitleColor;
            }
        }

        public void setDarkTitleColor(String darkTitleColor) {
            this.darkTitleColor = darkTitleColor;
        }

        public String getSelectedTitleColor() {
            // Same reordering as getTitleColor, applied to selectedTitleColor.
            if (selectedTitleColor.length() == 9) {
                String alpha = selectedTitleColor.substring(7, 9);
                String color = selectedTitleColor.substring(1, 7);
                return "#" + alpha + color;
            } else {
                return selectedTitleColor;
            }
        }

        public void setSelectedTitleColor(String selectedTitleColor) {
            this.selectedTitleColor = selectedTitleColor;
        }

        public String getDarkSelectedTitleColor() {
            // Same reordering as getTitleColor, applied to darkSelectedTitleColor.
            if (darkSelectedTitleColor.length() == 9) {
                String alpha = darkSelectedTitleColor.substring(7, 9);
                String color = darkSelectedTitleColor.substring(1, 7);
                return "#" + alpha + color;
            } else {
                return darkSelectedTitleColor;
            }
        }

        public void setDarkSelectedTitleColor(String darkSelectedTitleColor) {
            this.darkSelectedTitleColor = darkSelectedTitleColor;
        }
    }
}
