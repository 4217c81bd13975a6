/*
 * Implements ICopyModel without adding any fields or methods of its own.
 */
package com.elvitra.housekeeper.model.impl;

import com.elvitra.housekeeper.model.ICopyModel;

public class CopyModel implements ICopyModel {
}
