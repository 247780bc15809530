/*
 * Stand-in for the unserved CircleDialog library (com.mylhyl.circledialog): the title parameters
 * a caller adjusts through CircleDialog.Builder.configTitle.
 */
package com.mylhyl.circledialog.params;

public class TitleParams {
    /**
     * The one title flag the app sets (its name is obfuscated at the call site). It is kept, and
     * the plain stand-in dialog draws its title the same way whatever its value.
     */
    public boolean j;
}
