function [c1, c2, c3] = importFile(workbookFile, sheetName, startRow, endRow)
%IMPORTFILE Columns A to C of rows startRow to endRow of a DEA data sheet.
%   sheetName is a sheet's name or number. Returns the three columns as
%   column vectors, to be made into the inputs x and outputs y.
data = xlsread(workbookFile, sheetName, sprintf('A%d:C%d', startRow, endRow));
c1 = data(:, 1);
c2 = data(:, 2);
c3 = data(:, 3);
end
