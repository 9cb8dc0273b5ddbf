/*
 * Receives the article whose row was tapped in ArticelAdapter.
 */
package jallezo.alhanifdev.com.calonakpol.model.webpost;

public interface ArticelClickAdapter {
    void onArticelSelected(PostArticel articel);
}
