/*
 * Gives the cast media controls and the factory of the cast dialogs.
 */
package unnamed;

public interface MediaControllerProvider {
    MediaControls getMediaController();

    DialogFactory getDialogFactory();
}
