package net.hi.lit.entity;

/**
 * @description: 实体类基类
 **/
public class BaseEntity {

}
