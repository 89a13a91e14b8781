/*
 * Presents the cards screen's list; the screen holds one while its view exists.
 */
package unnamed

class CardsPresenter
