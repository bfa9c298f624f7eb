/*
 * Plain holder for a list of integer activations and an integer time to activate.
 */
package cards.digitalstar.digitalstarandroid.model;

import java.util.ArrayList;
import java.util.List;

public class ActivationsOfferModel {

    /**
     * Starts as an empty list, so getActivations returns null only after setActivations(null).
     */
    private List<Integer> activations = new ArrayList<>();
    private Integer timeToActivate;

    public List<Integer> getActivations() {
        return activations;
    }

    public void setActivations(List<Integer> activations) {
        this.activations = activations;
    }

    public Integer getTimeToActivate() {
        return timeToActivate;
    }

    public void setTimeToActivate(Integer timeToActivate) {
        this.timeToActivate = timeToActivate;
    }
}
