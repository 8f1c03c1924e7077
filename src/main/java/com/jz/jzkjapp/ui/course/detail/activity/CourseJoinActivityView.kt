/*
 * Empty view contract the course-join presenter is constructed with.
 */
package com.jz.jzkjapp.ui.course.detail.activity

interface CourseJoinActivityView
