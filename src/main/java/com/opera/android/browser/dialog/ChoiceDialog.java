/*
 * A dialog that offers a list of choices; selected holds the value of the one chosen.
 */
package com.opera.android.browser.dialog;

import java.util.List;

public class ChoiceDialog {
    public static final class Choice {
        public final String label;
        public final String value;

        public Choice(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    public final List<Choice> choices;
    public String selected;

    public ChoiceDialog(List<Choice> choices) {
        this.choices = choices;
    }
}
