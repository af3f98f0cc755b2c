/*
 * Empty class with no fields or methods of its own.
 */
package com.belbenia.common.bean;

public class MemberRoleModel {
}
