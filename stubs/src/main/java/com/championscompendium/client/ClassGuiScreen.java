// Stand-in for the base mod's ClassGuiScreen.
package com.championscompendium.client;
public final class ClassGuiScreen {
    private ClassGuiScreen() {}
    public static String selectedClass = "";
    public static void acceptSelectedClass(String name) { selectedClass = name; }
}
