package jallezo.alhanifdev.com.calonakpol.map;

/**
 * This category has no map call of its own: it shows the Bintara locations ("map_bintara").
 */
public class MapsActivityBintaraPramugari extends MapsActivityBintara {
}
