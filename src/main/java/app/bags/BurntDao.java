package app.bags;

import j1.o_2;

import java.util.Date;

import app.bags2.BagsBurntEntity;

/**
 * Reads, adds and removes rows of the `bagsburnt` table, and looks one up by date.
 */
public interface BurntDao {

    o_2 getAll();

    BagsBurntEntity findByDate(Date eventDate);

    void insert(BagsBurntEntity bagBurnt);

    void delete(BagsBurntEntity bagBurnt);

}
