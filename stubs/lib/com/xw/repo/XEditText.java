/*
 * Stand-in for the unserved XEditText library (com.xw.repo.XEditText): an EditText that, once
 * setPattern is called, groups what is typed by the pattern with the separator between groups
 * (pattern {3, 4, 4} with " " turns "12345678901" into "123 4567 8901"). Without a pattern it is
 * a plain EditText.
 */
package com.xw.repo;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {

    private String separator = "";
    private int[] pattern;
    private boolean formatting;

    /**
     * Unlike the library's XEditText, this stub draws no clear or password-toggle icon and reads
     * none of the library's XML attributes; it imitates only the grouping.
     */
    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting && pattern != null) {
                    reformat(s);
                }
            }
        });
    }

    public void setSeparator(String separator) {
        this.separator = separator == null ? "" : separator;
        if (pattern != null) {
            reformat(getText());
        }
    }

    public void setPattern(int[] pattern) {
        this.pattern = pattern;
        reformat(getText());
    }

    private void reformat(Editable s) {
        String raw = s.toString();
        int cursor = Math.max(0, Math.min(getSelectionEnd(), raw.length()));
        int kept = strip(raw.substring(0, cursor)).length();
        String formatted = group(strip(raw));
        if (formatted.equals(raw)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        setSelection(Math.min(position(formatted, kept), getText().length()));
    }

    private String strip(String text) {
        return separator.isEmpty() ? text : text.replace(separator, "");
    }

    /** Puts the separator after each full group but the last; anything past the pattern follows on. */
    private String group(String plain) {
        StringBuilder out = new StringBuilder();
        int index = 0;
        for (int g = 0; g < pattern.length && index < plain.length(); g++) {
            int end = Math.min(plain.length(), index + pattern[g]);
            out.append(plain, index, end);
            index = end;
            if (g < pattern.length - 1 && index < plain.length()) {
                out.append(separator);
            }
        }
        out.append(plain.substring(index));
        return out.toString();
    }

    /** The index in formatted just after its first kept characters that are not separators. */
    private int position(String formatted, int kept) {
        int i = 0;
        int count = 0;
        while (i < formatted.length() && count < kept) {
            if (!separator.isEmpty() && formatted.startsWith(separator, i)) {
                i += separator.length();
            } else {
                i++;
                count++;
            }
        }
        return i;
    }
}
