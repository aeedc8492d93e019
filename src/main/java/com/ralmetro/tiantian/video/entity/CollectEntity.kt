/*
 * An empty class with no fields or members, so it carries no data.
 */
package com.ralmetro.tiantian.video.entity

class CollectEntity
