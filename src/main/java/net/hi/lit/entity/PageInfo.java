/*
 * Keeps a search answer's paging counts as strings; it has only setters, so nothing reads them
 * back.
 */
package net.hi.lit.entity;

/**
 * @description: 分页信息
 **/
public class PageInfo {
  private String totalResults;
  private String resultsPerPage;

  public void setTotalResults(String totalResults) {
    this.totalResults = totalResults;
  }

  public void setResultsPerPage(String resultsPerPage) {
    this.resultsPerPage = resultsPerPage;
  }
}
