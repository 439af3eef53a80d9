/*
 * Holds one selected HopiCampaignModel in the public offer field, which stays null until it is
 * set.
 */
package com.telnedex.beymen.events;

import com.telnedex.beymen.model.HopiCampaignModel;

public class HopiOfferSelectedEvent {
    public HopiCampaignModel offer;
}
