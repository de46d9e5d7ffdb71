package net.minecraft.client;

// Stand-in: Minecraft's MouseHandler: the cursor position in window pixels.
public class MouseHandler {
    private double x, y;
    public double xpos() { return x; }
    public double ypos() { return y; }
    public void onMove(double x, double y) { this.x = x; this.y = y; }
}
