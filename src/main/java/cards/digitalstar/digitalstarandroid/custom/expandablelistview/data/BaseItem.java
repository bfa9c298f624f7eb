package cards.digitalstar.digitalstarandroid.custom.expandablelistview.data;

import java.io.Serializable;

/**
 * A row of the category list: its name, category id, parent id, container name and icon. The item
 * with id "root" and parent "0" means "no category filter".
 */
public class BaseItem implements Serializable {
    private final String name;
    private String id;
    private String parentId;
    private String containerName;
    private String icon;

    public BaseItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The icon a row takes from its group.
     */
    public void setBaseIcon(String icon) {
        this.icon = icon;
    }
}
