/*
 * A model class with no fields. It carries no data.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

class ProcessedCountModel
