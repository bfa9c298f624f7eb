/*
 * Contract for data holders, with update, save and delete operations.
 */
package cards.digitalstar.digitalstarandroid.data;

public interface DataInterface {
    void update();

    void save();

    void delete();
}
