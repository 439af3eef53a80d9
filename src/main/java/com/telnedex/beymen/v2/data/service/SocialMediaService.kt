/*
 * Declares an interface with no members, so nothing can be called.
 */
package com.telnedex.beymen.v2.data.service

interface SocialMediaService {
}
