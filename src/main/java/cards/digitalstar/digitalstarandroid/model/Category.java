/*
 * Realm-stored category with an id, name, parent id, image, container name and keyword list. The
 * getParent_id/getParentId and getContainer_name/getContainerName pairs, with their setters, read
 * and write the same two fields, so either naming reaches the same value.
 */
package cards.digitalstar.digitalstarandroid.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Category extends RealmObject {
    private String id;
    private String name;
    private String parent_id;
    private String image;
    private String container_name;


    /**
     * Not initialized here, so it is null on a new unmanaged instance until setKeywords is called.
     */
    private RealmList<RealmString> keywords;

    public RealmList<RealmString> getKeywords() {
        return keywords;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getContainer_name() {
        return container_name;
    }

    public void setContainer_name(String container_name) {
        this.container_name = container_name;
    }

    public void setKeywords(RealmList<RealmString> keywords) {
        this.keywords = keywords;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the same parent_id field as getParent_id.
     */
    public String getParentId() {
        return parent_id;
    }

    public void setParentId(String parentId) {
        this.parent_id = parentId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContainerName() {
        return container_name;
    }

    public void setContainerName(String containerName) {
        this.container_name = containerName;
    }
}
