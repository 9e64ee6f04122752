/*
 * Holds one z_2 instance, fixed at construction, as the read-only clock.
 */
package app.core

import A0.z_2

class ClockHolder(val clock: z_2)
