package net.hi.lit.entity;

/**
 * @description: 图片实体对象
 **/
public class ImageEntity extends BaseEntity {

}
