// Stand-in for Minecraft's Screen; nothing is drawn.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.*;

public class Screen {
    private final Component title;

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
}
