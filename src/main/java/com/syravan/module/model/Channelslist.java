package com.syravan.module.model;

import java.util.List;

/**
 * A bare public list of Channels entries with no accessors. It stays null until it is assigned.
 */
public class Channelslist {
    public List<Channels> list;

}
