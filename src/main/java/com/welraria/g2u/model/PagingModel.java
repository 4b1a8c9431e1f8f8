package com.welraria.g2u.model;

import java.io.Serializable;

/**
 * Paging state of a feed page; nothing reads its fields yet.
 */
public class PagingModel implements Serializable {
}
